/*
 * Describes the ChatGroupBean entity to ObjectBox: its entity id, its names, the ten stored
 * properties in order, which one is the id, how to read that id and which factory makes cursors.
 * The cursor reads property ids from the static Property fields here, and queries can use the same
 * fields to name columns. Every EntityInfo method returns one of the static constants, so the
 * single shared __INSTANCE serves all callers.
 */
package com.dradetix.android.entity.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ChatGroupBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ChatGroupBean_ implements EntityInfo<ChatGroupBean> {

    public static final String __DB_NAME = "ChatGroupBean";

    /**
     * Entity id in the store model; ChatUserBean uses 3 and FriendInfoBean uses 4.
     */
    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "ChatGroupBean";

    public static final Class<ChatGroupBean> __ENTITY_CLASS = ChatGroupBean.class;

    public static final CursorFactory<ChatGroupBean> __CURSOR_FACTORY = new ChatGroupBeanCursor.Factory();
    static final ChatGroupBeanIdGetter __ID_GETTER = new ChatGroupBeanIdGetter();

    /**
     * Created before the Property fields, which pass it as their owner. Static initialisers run
     * top to bottom, so placing it below them would hand them null.
     */
    public final static ChatGroupBean_ __INSTANCE = new ChatGroupBean_();

    /**
     * The arguments are ordinal, property id, type and name; the trailing true and name mark key
     * as the id property and give its column name.
     */
    public final static Property<ChatGroupBean> key = new Property<>(__INSTANCE, 0, 1, long.class, "key", true, "key");

    /**
     * Property id 2 holds the group's string id. Ordinals run from 0 to 9 in the same order as
     * __ALL_PROPERTIES.
     */
    public final static Property<ChatGroupBean> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<ChatGroupBean> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");
    public final static Property<ChatGroupBean> group_face = new Property<>(__INSTANCE, 3, 4, String.class, "group_face");
    public final static Property<ChatGroupBean> affiliations_count = new Property<>(__INSTANCE, 4, 5, int.class, "affiliations_count");
    public final static Property<ChatGroupBean> owner = new Property<>(__INSTANCE, 5, 6, long.class, "owner");
    public final static Property<ChatGroupBean> em_ignore_notification = new Property<>(__INSTANCE, 6, 7, boolean.class, "em_ignore_notification");
    public final static Property<ChatGroupBean> is_mute = new Property<>(__INSTANCE, 7, 8, int.class, "is_mute");
    public final static Property<ChatGroupBean> privacy = new Property<>(__INSTANCE, 8, 9, int.class, "privacy");
    public final static Property<ChatGroupBean> member_data = new Property<>(__INSTANCE, 9, 10, String.class, "member_data"
    );

    /**
     * The order matches each property's ordinal, so index i holds the property with ordinal i.
     */
    public final static Property<ChatGroupBean>[] __ALL_PROPERTIES = new Property[]{
            key,
            id,
            name,
            group_face,
            affiliations_count,
            owner,
            em_ignore_notification,
            is_mute,
            privacy,
            member_data
    };

    public final static Property<ChatGroupBean> __ID_PROPERTY = key;

    @Override
    public Class<ChatGroupBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<ChatGroupBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ChatGroupBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ChatGroupBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ChatGroupBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the store id from key, the same field the cursor writes the assigned id into.
     */
    static final class ChatGroupBeanIdGetter implements IdGetter<ChatGroupBean> {
        @Override
        public long getId(ChatGroupBean object) {
            return object.key;
        }
    }


}
