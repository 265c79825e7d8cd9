/*
 * Holds the schema metadata for OceanAdvertListBean as static singletons: entity name and id, one
 * Property per field, the ID getter and the cursor factory. The EntityInfo methods return these
 * fields unchanged, so the store and OceanAdvertListBeanCursor share one set of objects.
 * MyObjectBox registers __INSTANCE with the store builder.
 */
package com.dradetix.android.entity.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class OceanAdvertListBean_ implements EntityInfo<OceanAdvertListBean> {

    public static final String __DB_NAME = "OceanAdvertListBean";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "OceanAdvertListBean";

    public static final Class<OceanAdvertListBean> __ENTITY_CLASS = OceanAdvertListBean.class;

    public static final CursorFactory<OceanAdvertListBean> __CURSOR_FACTORY = new OceanAdvertListBeanCursor.Factory();

    static final OceanAdvertListBeanIdGetter __ID_GETTER = new OceanAdvertListBeanIdGetter();

    /**
     * __INSTANCE must be initialized before the Property fields below, because each of them passes
     * it to its constructor. If it were moved after them, they would receive null during static
     * initialization.
     */
    public static final OceanAdvertListBean_ __INSTANCE = new OceanAdvertListBean_();

    /**
     * The arguments are the owning entity, the position in __ALL_PROPERTIES, the model property
     * id, the Java type and the name. Only id also marks itself as the ID property and gives its
     * database name.
     */
    public final static Property<OceanAdvertListBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<OceanAdvertListBean> space_id = new Property<>(__INSTANCE, 1, 2, long.class, "space_id");
    public final static Property<OceanAdvertListBean> space_name = new Property<>(__INSTANCE, 2, 3, String.class, "space_name");
    public final static Property<OceanAdvertListBean> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");
    public final static Property<OceanAdvertListBean> type = new Property<>(__INSTANCE, 4, 5, String.class, "type");
    public final static Property<OceanAdvertListBean> data = new Property<>(__INSTANCE, 5, 6, String.class, "data");

    /**
     * The order follows the ordinal passed to each Property, 0 to 5.
     */
    public final static Property<OceanAdvertListBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            space_id,
            space_name,
            title,
            type,
            data
    };

    @SuppressWarnings("unchecked")
    public final static Property<OceanAdvertListBean> __ID_PROPERTY = (Property<OceanAdvertListBean>) id;

    @Override
    public Class<OceanAdvertListBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<OceanAdvertListBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OceanAdvertListBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OceanAdvertListBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<OceanAdvertListBean> getCursorFactory() {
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

    static final class OceanAdvertListBeanIdGetter implements IdGetter<OceanAdvertListBean> {
        @Override
        public long getId(OceanAdvertListBean object) {
            // The cursor's getId() delegates here, so both report the entity's own getId() value.
            return object.getId();
        }
    }

}
