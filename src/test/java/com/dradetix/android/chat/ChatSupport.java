package com.dradetix.android.chat;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dradetix.android.AppApplication;
import com.dradetix.android.StubBackend;
import com.dradetix.android.Tap;
import com.dradetix.android.TestSession;
import com.dradetix.android.http.HttpRepository;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** What the chat tests share: a logged-in user whose IM session is up, as MainActivity leaves it. */
final class ChatSupport {

    private ChatSupport() {
    }

    /** Logs user 42 in, starts the SDKs as after the agreement and logs in to the IM as MainActivity does. */
    static void loginWithIM(StubBackend backend) {
        backend.answer("social.example/api/v2/easemob/password", "{\"im_pwd_hash\": \"pw-42\"}");
        TestSession.login(backend);
        ((AppApplication) RuntimeEnvironment.getApplication()).initSdk();
        HttpRepository.getImRepository().loginIM();
        StubBackend.waitFor(() -> EMClient.getInstance().isConnected());
    }

    static void logout() {
        // runs what the last clicks posted (ButterKnife enables clicks again by a posted task)
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TestSession.logout();
        EMClient.getInstance().logout(true);
        // the next test's application registers IMHelper's listener again: drop this one
        try {
            java.lang.reflect.Field field = com.dradetix.android.ui.widget.im.IMHelper.class.getDeclaredField("messageListener");
            field.setAccessible(true);
            EMClient.getInstance().chatManager().removeMessageListener(
                    (com.hyphenate.EMMessageListener) field.get(com.dradetix.android.ui.widget.im.IMHelper.getInstance()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A text message that user {@code from} sent to {@code to} (a user or group id). */
    static EMMessage received(String from, String to, String text, boolean group) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.addBody(new EMTextMessageBody(text));
        message.setFrom(from);
        message.setTo(to);
        if (group) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        message.setMsgTime(System.currentTimeMillis());
        message.setAttribute("ts_attr_user_nick", "用户" + from);
        message.setAttribute("ts_attr_user_avatar", "");
        return message;
    }

    static void receive(EMMessage... messages) {
        EMClient.getInstance().chatManager().simulateReceive(Arrays.asList(messages));
    }

    /** A group the IM knows, with the given owner and members. */
    static EMGroup group(String id, String name, String owner, String... members) {
        EMGroup group = new EMGroup(id);
        group.setGroupName(name);
        group.setOwner(owner);
        group.setMembers(Arrays.asList(members));
        EMClient.getInstance().groupManager().putGroup(group);
        return group;
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String nextStartedClass() {
        Intent intent = nextStarted();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void sleep(long millis) {
        long end = System.currentTimeMillis() + millis;
        StubBackend.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The view under root whose text is exactly the given text (depth first), or null. */
    static android.view.View withText(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing the text, or its nearest clickable parent, as a finger would. */
    static void clickText(android.view.View root, String text) {
        android.view.View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof android.view.View) {
            view = (android.view.View) view.getParent();
        }
        Tap.tap(view);
    }

    /** The first view of the class under root (depth first), or null. */
    static <T extends android.view.View> T first(android.view.View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The item view the list shows for the position, scrolled to and drawn. */
    static android.view.View recyclerRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    /** Clicks the entry with the text in the popup window shown last. */
    static void clickInPopup(String text) {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            throw new AssertionError("no popup shows");
        }
        clickText(popup.getContentView(), text);
    }

    /** Toggles a switch as a finger does (the code only follows pressed changes). */
    static void flip(android.widget.CompoundButton button) {
        button.setPressed(true);
        Tap.tap(button);
        button.setPressed(false);
    }

    /** The row the chat list shows for its message at the given position, scrolled to. */
    static android.view.View chatRow(android.app.Activity chat, int position) {
        com.hyphenate.easeui.widget.EaseChatMessageList list = chat.findViewById(com.dradetix.android.R.id.ease_message_list);
        android.widget.ListView listView = list.getListView();
        listView.setSelection(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View row = listView.getChildAt(position - listView.getFirstVisiblePosition());
        if (row == null) {
            throw new AssertionError("no chat row " + position + " shown");
        }
        return row;
    }

    /** The first request line after the first {@code mark} ones that contains the text, waiting for it. */
    static String awaitSince(StubBackend backend, int mark, String text) {
        StubBackend.waitFor(() -> sentSince(backend, mark, text));
        return backend.requestsAfter(mark).stream().filter(r -> r.contains(text)).findFirst().orElseThrow();
    }

    /** Whether any request line contains the text. */
    static boolean sent(StubBackend backend, String text) {
        return sentSince(backend, 0, text);
    }

    /** Whether a request line after the first {@code mark} ones (see requests().size()) contains the text. */
    static boolean sentSince(StubBackend backend, int mark, String text) {
        return backend.requestsAfter(mark).stream().anyMatch(r -> r.contains(text));
    }
}
