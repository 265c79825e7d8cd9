// Stand-in for EaseUI's EaseAvatarOptions (shape of the avatars in the chat UI).
package com.hyphenate.easeui.domain;

public class EaseAvatarOptions {
    /** 0: default, 1: round, 2: rounded rectangle. */
    private int avatarShape;

    public void setAvatarShape(int avatarShape) {
        this.avatarShape = avatarShape;
    }
}
