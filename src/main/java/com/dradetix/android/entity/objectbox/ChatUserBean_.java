/*
 * Describes the ChatUserBean entity to ObjectBox: entity id 3, four stored properties with id as
 * the key, the cursor factory and the id getter. Each EntityInfo method returns one of the static
 * constants. ChatUserBeanCursor takes its property ids from the Property fields here, and
 * FriendInfoBean_ points its relation at this class's __INSTANCE.
 */
package com.dradetix.android.entity.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ChatUserBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ChatUserBean_ implements EntityInfo<ChatUserBean> {

    public static final String __DB_NAME = "ChatUserBean";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "ChatUserBean";

    public static final Class<ChatUserBean> __ENTITY_CLASS = ChatUserBean.class;

    public static final CursorFactory<ChatUserBean> __CURSOR_FACTORY = new ChatUserBeanCursor.Factory();
    static final ChatUserBeanIdGetter __ID_GETTER = new ChatUserBeanIdGetter();

    /**
     * Must be built before the Property fields below, which pass it as their owner during static
     * initialisation.
     */
    public final static ChatUserBean_ __INSTANCE = new ChatUserBean_();

    /**
     * The true flag and the column name mark id as the key column. Ordinals 0 to 3 follow the
     * order of __ALL_PROPERTIES.
     */
    public final static Property<ChatUserBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<ChatUserBean> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public final static Property<ChatUserBean> avatar = new Property<>(__INSTANCE, 2, 3, String.class, "avatar");

    public final static Property<ChatUserBean> bio = new Property<>(__INSTANCE, 3, 4, String.class, "bio");

    /**
     * Only these four properties are stored; select and the EaseUser fields have no property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ChatUserBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            avatar,
            bio
    };

    public final static Property<ChatUserBean> __ID_PROPERTY = id;

    @Override
    public Class<ChatUserBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<ChatUserBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ChatUserBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ChatUserBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ChatUserBean> getCursorFactory() {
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
     * Goes through getId rather than the private field; this is the same id that getUsername
     * formats.
     */
    static final class ChatUserBeanIdGetter implements IdGetter<ChatUserBean> {
        @Override
        public long getId(ChatUserBean object) {
            return object.getId();
        }
    }


}
