// Stand-in for EaseUI's EaseDingMsgSendActivity (writes and sends a group message that asks for read acks; intent extra "userId" = group id).
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.EaseDingMessageHelper;

public class EaseDingMsgSendActivity extends Activity {
    private String toChatUsername;
    private EditText msgEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toChatUsername = getIntent().getStringExtra("userId");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText(R.string.ease_ding_title);
        root.addView(title);

        msgEditText = new EditText(this);
        msgEditText.setHint(R.string.ease_ding_hint);
        root.addView(msgEditText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Button send = new Button(this);
        send.setId(R.id.ease_btn_send);
        send.setText(R.string.ease_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendDingMessage();
            }
        });
        root.addView(send);
        setContentView(root);
    }

    private void sendDingMessage() {
        String content = msgEditText.getText().toString();
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(toChatUsername)) {
            return;
        }
        // This stub creates and sends the message itself and returns RESULT_OK with no data;
        // EaseUI's activity only puts the typed text in the result, and the chat screen builds and
        // sends the message.
        EMMessage message = EaseDingMessageHelper.get().createDingMessage(toChatUsername, content);
        EMClient.getInstance().chatManager().sendMessage(message);
        setResult(RESULT_OK);
        finish();
    }
}
