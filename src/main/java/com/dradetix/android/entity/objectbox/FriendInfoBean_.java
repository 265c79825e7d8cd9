/*
 * Describes FriendInfoBean to ObjectBox: entity id 4, the key user_id, the userId column that
 * holds the related user's id, and the relation linking the two entities. The cursor reads
 * property ids from here. FriendInfoBean's ToOne is built from the user RelationInfo, which names
 * userId as the column and supplies a getter for the entity's ToOne field. Each EntityInfo method
 * returns one of the static constants.
 */
package com.dradetix.android.entity.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "FriendInfoBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class FriendInfoBean_ implements EntityInfo<FriendInfoBean> {

    public static final String __DB_NAME = "FriendInfoBean";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "FriendInfoBean";

    public static final Class<FriendInfoBean> __ENTITY_CLASS = FriendInfoBean.class;

    public static final CursorFactory<FriendInfoBean> __CURSOR_FACTORY = new FriendInfoBeanCursor.Factory();
    static final FriendInfoBeanIdGetter __ID_GETTER = new FriendInfoBeanIdGetter();

    public final static FriendInfoBean_ __INSTANCE = new FriendInfoBean_();

    /**
     * user_id is this entity's key, not a reference to the user; the related user's id lives in
     * userId.
     */
    public final static Property<FriendInfoBean> user_id = new Property<>(__INSTANCE, 0, 1, long.class, "user_id", true, "user_id");

    /**
     * No Java field matches this property; the cursor fills it from user.getTargetId().
     */
    public final static Property<FriendInfoBean> userId = new Property<>(__INSTANCE, 1, 2, long.class, "userId", true);

    @SuppressWarnings("unchecked")
    public final static Property<FriendInfoBean>[] __ALL_PROPERTIES = new Property[]{
            user_id,
            userId
    };

    public final static Property<FriendInfoBean> __ID_PROPERTY = user_id;


    /**
     * Ties FriendInfoBean to ChatUserBean_.__INSTANCE through the userId column; the anonymous
     * getter hands each entity's user field to ObjectBox.
     */
    public final static RelationInfo<FriendInfoBean, ChatUserBean> user = new RelationInfo<>(__INSTANCE, ChatUserBean_.__INSTANCE,
            FriendInfoBean_.userId,
            new ToOneGetter<FriendInfoBean>() {
                @Override
                public ToOne<ChatUserBean> getToOne(FriendInfoBean entity) {
                    return entity.user;
                }
            });

    @Override
    public Class<FriendInfoBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<FriendInfoBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FriendInfoBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FriendInfoBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FriendInfoBean> getCursorFactory() {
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
     * Returns user_id, the field the cursor writes the assigned id into.
     */
    static final class FriendInfoBeanIdGetter implements IdGetter<FriendInfoBean> {
        @Override
        public long getId(FriendInfoBean object) {
            return object.user_id;
        }
    }


}
