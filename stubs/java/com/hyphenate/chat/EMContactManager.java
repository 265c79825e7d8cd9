// Stand-in for the Hyphenate SDK's EMContactManager (the IM friend list; the app keeps its own, so this holds little).
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
    private EMContactListener contactListener;
    private final List<String> contacts = new ArrayList<>();
    private final List<String> blackList = new ArrayList<>();

    EMContactManager() {
    }

    public void setContactListener(EMContactListener listener) {
        contactListener = listener;
    }

    public void removeContactListener(EMContactListener listener) {
        if (contactListener == listener) {
            contactListener = null;
        }
    }

    public EMContactListener getContactListener() {
        return contactListener;
    }

    public synchronized List<String> getAllContactsFromServer() throws HyphenateException {
        return new ArrayList<>(contacts);
    }

    public synchronized void addContact(String username, String reason) throws HyphenateException {
        if (!contacts.contains(username)) {
            contacts.add(username);
        }
    }

    public synchronized void deleteContact(String username) throws HyphenateException {
        contacts.remove(username);
    }

    public synchronized List<String> getBlackListUsernames() {
        return new ArrayList<>(blackList);
    }

    public synchronized void addUserToBlackList(String username, boolean both) throws HyphenateException {
        if (!blackList.contains(username)) {
            blackList.add(username);
        }
    }

    public synchronized void removeUserFromBlackList(String username) throws HyphenateException {
        blackList.remove(username);
    }
}
