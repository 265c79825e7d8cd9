/*
 * Base chat row that turns a message's send status into spinner and error-icon visibility, and
 * shows a read count after a successful send. The library calls onViewUpdate with the message, and
 * onViewUpdate dispatches on status to one of four private handlers. The success handler fills
 * ackedView from groupAckCount when the message is a ding message. It then registers the shared
 * userUpdateListener for that message, and later callbacks redraw the count through
 * onAckUserUpdate.
 */
package com.dradetix.android.ui.widget.im.item;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.dradetix.android.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.List;

public abstract class ChatBaseRow extends EaseChatRow {

    /**
     * One listener per row, reused for each registration; it passes on only the size of the acking
     * user list, not the users.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(List<String> userList) {
            onAckUserUpdate(userList.size());
        }
    };

    public ChatBaseRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // Statuses other than the four handled ones leave both views as they are.
        switch (msg.status()) {
            case CREATE:
                onMessageCreate();
                break;
            case SUCCESS:
                onMessageSuccess();
                break;
            case FAIL:
                onMessageError();
                break;
            case INPROGRESS:
                onMessageInProgress();
                break;
            default:
                break;
        }
    }

    private void onMessageCreate() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    private void onMessageSuccess() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
        if (EaseDingMessageHelper.get().isDingMessage(message)) {
            if (ackedView != null) {
                ackedView.setVisibility(View.VISIBLE);
                int count = message.groupAckCount();
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
            }
        }
        // Registered on every success pass, ding message or not, so later ack updates can still
        // reach ackedView.
        EaseDingMessageHelper.get().setUserUpdateListener(message, userUpdateListener);
    }

    private void onMessageError() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
    }

    private void onMessageInProgress() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    public void onAckUserUpdate(final int count) {
        if (ackedView != null) {
            // post queues the update on the view's UI thread, so onUpdate can be invoked from any
            // thread; count is final so the runnable can capture it.
            ackedView.post(new Runnable() {
                @Override
                public void run() {
                    ackedView.setVisibility(View.VISIBLE);
                    ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
                }
            });
        }
    }

}
