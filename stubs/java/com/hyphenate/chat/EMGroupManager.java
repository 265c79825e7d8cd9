// Stand-in for the Hyphenate SDK's EMGroupManager (the user's groups, kept in memory).
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();
    private final List<EMGroupChangeListener> groupChangeListeners = new CopyOnWriteArrayList<>();

    EMGroupManager() {
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        if (listener != null && !groupChangeListeners.contains(listener)) {
            groupChangeListeners.add(listener);
        }
    }

    /**
     * The group from memory, or null.
     */
    public synchronized EMGroup getGroup(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<>(groups.values());
    }

    /**
     * Nothing to load: the groups live in memory.
     */
    public void loadAllGroups() {
    }

    private void requireLogin() throws HyphenateException {
        if (!EMClient.getInstance().isLoggedInBefore()) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
    }

    private synchronized EMGroup requireGroup(String groupId) throws HyphenateException {
        EMGroup group = getGroup(groupId);
        if (group == null) {
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "group " + groupId + " not found");
        }
        return group;
    }

    /**
     * The group's details "from the server". There is no IM server here: the app's own backend
     * names the group, so a group not yet in memory is made on demand (its id as name, the
     * current user as owner) and kept.
     */
    public synchronized EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        requireLogin();
        if (groupId == null || groupId.isEmpty()) {
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "invalid group id");
        }
        EMGroup group = groups.get(groupId);
        if (group == null) {
            group = new EMGroup(groupId);
            group.setOwner(EMClient.getInstance().getCurrentUser());
            groups.put(groupId, group);
        }
        return group;
    }

    public EMGroup getGroupFromServer(String groupId, boolean fetchMembers) throws HyphenateException {
        return getGroupFromServer(groupId);
    }

    /**
     * The groups in memory (the user's joined groups).
     */
    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        requireLogin();
        return getAllGroups();
    }

    public List<EMGroup> getJoinedGroupsFromServer(int pageIndex, int pageSize) throws HyphenateException {
        List<EMGroup> all = getJoinedGroupsFromServer();
        int start = Math.max(0, pageIndex) * Math.max(0, pageSize);
        if (start >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(start, Math.min(all.size(), start + pageSize)));
    }

    /**
     * Stand-in only: puts a group into memory, e.g. one a test or the app's backend stand-in
     * knows about.
     */
    public synchronized void putGroup(EMGroup group) {
        if (group != null) {
            groups.put(group.getGroupId(), group);
        }
    }

    public void leaveGroup(String groupId) throws HyphenateException {
        requireLogin();
        synchronized (this) {
            groups.remove(groupId);
        }
    }

    public void blockGroupMessage(String groupId) throws HyphenateException {
        requireLogin();
        requireGroup(groupId).setMsgBlocked(true);
    }

    public void unblockGroupMessage(String groupId) throws HyphenateException {
        requireLogin();
        requireGroup(groupId).setMsgBlocked(false);
    }

    /**
     * One page of the group's ordinary members (owner and admins are not in it). The cursor is
     * the index of the next member; it is empty on the last page.
     */
    public EMCursorResult<String> fetchGroupMembers(String groupId, String cursor, int pageSize) throws HyphenateException {
        requireLogin();
        List<String> members = requireGroup(groupId).getMembers();
        int start = 0;
        if (cursor != null && !cursor.isEmpty()) {
            try {
                start = Integer.parseInt(cursor);
            } catch (NumberFormatException e) {
                throw new HyphenateException(EMError.GENERAL_ERROR, "invalid cursor " + cursor);
            }
        }
        start = Math.min(Math.max(0, start), members.size());
        int end = Math.min(members.size(), start + Math.max(0, pageSize));
        String next = end < members.size() ? String.valueOf(end) : "";
        return new EMCursorResult<String>(next, new ArrayList<>(members.subList(start, end)));
    }

    /**
     * One page (pageNum counts from 1) of the group's muted members with their mute end times.
     */
    public Map<String, Long> fetchGroupMuteList(String groupId, int pageNum, int pageSize) throws HyphenateException {
        requireLogin();
        List<Map.Entry<String, Long>> entries = new ArrayList<>(requireGroup(groupId).getMuteList().entrySet());
        int start = Math.max(0, pageNum - 1) * Math.max(0, pageSize);
        Map<String, Long> page = new LinkedHashMap<>();
        for (int i = start; i < entries.size() && i < start + pageSize; i++) {
            page.put(entries.get(i).getKey(), entries.get(i).getValue());
        }
        return page;
    }

    synchronized void clearAll() {
        groups.clear();
    }
}
