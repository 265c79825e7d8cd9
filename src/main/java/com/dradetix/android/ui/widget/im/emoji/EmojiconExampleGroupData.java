/*
 * Builds, once at class load, the single big-expression emoji group that getData hands to every
 * caller, turning each EmojiconDatas entry into an EaseEmojicon that uses the same image for its
 * icon and big icon.
 */
package com.dradetix.android.ui.widget.im.emoji;

import com.dradetix.emoji.Emojicon;
import com.dradetix.emoji.EmojiconDatas;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天输入框的大表情组，表情图与动态表情共用 EmojiconDatas；
 * identityCode 随消息发出，收到后由 IMHelper 据此找回表情图。
 */
public class EmojiconExampleGroupData {

    private static final EaseEmojiconGroupEntity DATA = createData();

    private EmojiconExampleGroupData() {
    }

    private static EaseEmojiconGroupEntity createData() {
        EaseEmojiconGroupEntity emojiconGroupEntity = new EaseEmojiconGroupEntity();
        Emojicon[] emojicons = EmojiconDatas.getData();
        List<EaseEmojicon> list = new ArrayList<>();
        for (int i = 0; i < emojicons.length; i++) {
            EaseEmojicon emojicon = new EaseEmojicon(emojicons[i].getIcon(), null, EaseEmojicon.Type.BIG_EXPRESSION);
            emojicon.setBigIcon(emojicons[i].getIcon());
            // Names are numbered by position from 1, so the third entry is named 表情3 whatever its
            // id.
            emojicon.setName("表情" + (i + 1));
            // The identity code is offset from the source id: id 0 gives "em1001" and id 5 gives
            // "em1006".
            emojicon.setIdentityCode("em" + (1000 + emojicons[i].getId() + 1));
            list.add(emojicon);
        }
        emojiconGroupEntity.setEmojiconList(list);
        // The group's tab icon is the first entry of EmojiconDatas.icons.
        emojiconGroupEntity.setIcon(EmojiconDatas.icons[0]);
        emojiconGroupEntity.setName("大表情");
        emojiconGroupEntity.setType(EaseEmojicon.Type.BIG_EXPRESSION);
        return emojiconGroupEntity;
    }

    public static EaseEmojiconGroupEntity getData() {
        return DATA;
    }
}
