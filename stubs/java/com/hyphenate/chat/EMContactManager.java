// Stand-in for the Hyphenate SDK's EMContactManager (the IM friend list; the app keeps its own, so this holds little).
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;

public class EMContactManager {
    private EMContactListener contactListener;

    EMContactManager() {
    }

    public void setContactListener(EMContactListener listener) {
        contactListener = listener;
    }
}
