/*
 * Describes the database schema of five entity classes to ObjectBox and returns a store builder
 * ready to open. builder() serializes the schema through getModel(), whose five helper methods
 * each add one entity with its properties, and then registers the matching EntityInfo singleton
 * for each of those entities. The ids here must agree with the underscore classes:
 * OceanAdvertListBean_ declares __ENTITY_ID 5 and property ids 1 to 6, the same values used in
 * buildEntityOceanAdvertListBean. The last-id calls record the highest entity and index ids in
 * use.
 */
package com.dradetix.android.entity.objectbox;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * 介绍：生成数据库框架的辅助类，数据库初始化的时候需要生成好对象
 */
public class MyObjectBox {

	/**
	 * Each entity added in getModel() is registered here through its EntityInfo singleton. That
	 * singleton supplies the class, properties, ID getter and cursor factory the store uses for
	 * the entity.
	 */
	public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(ChatGroupBean_.__INSTANCE);
        builder.entity(ChatUserBean_.__INSTANCE);
        builder.entity(FriendInfoBean_.__INSTANCE);
        builder.entity(OceanAdvertListBean_.__INSTANCE);
        builder.entity(UPAdvertListBean_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity ids below run from 2 to 6, and the last entity id, 6, uses the same uid as
        // UPAdvertListBean.
        modelBuilder.lastEntityId(6, 1601454824556130970L);
        // Only two properties carry an index: ChatGroupBean.id with index id 1 and
        // FriendInfoBean.userId with index id 2. The uid of index 2 is repeated here as the last
        // index id.
        modelBuilder.lastIndexId(2, 2201910728673453918L);
        // No entity below declares a relation id, so the last relation id stays at zero.
        modelBuilder.lastRelationId(0, 0L);

        buildEntityChatGroupBean(modelBuilder);
        buildEntityChatUserBean(modelBuilder);
        buildEntityFriendInfoBean(modelBuilder);
        buildEntityOceanAdvertListBean(modelBuilder);
        buildEntityUPAdvertListBean(modelBuilder);
        // build() returns the whole model as a byte array, which the BoxStoreBuilder constructor
        // in builder() receives.
        return modelBuilder.build();
    }

    private static void buildEntityChatGroupBean(ModelBuilder modelBuilder) {
		ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ChatGroupBean");
		// In every entity below, lastPropertyId repeats the id and uid of its final property; here
		// that is member_data with id 10. Adding or removing a property therefore means changing
		// this call too.
		entityBuilder.id(2, 2848077205152693563L).lastPropertyId(10, 1446406814910459811L);
		entityBuilder.flags(1);
		// In this entity the property named key, not the one named id, holds property id 1. The
		// property named id carries its own index, index id 1.
		entityBuilder.property("key", 6).id(1, 699328089235870384L).flags(1);
		entityBuilder.property("id", 9).id(2, 1726096072911652676L).flags(2080).indexId(1, 3897181710284668293L);
		entityBuilder.property("name", 9).id(3, 5248293217458337216L);
		entityBuilder.property("group_face", 9).id(4, 1776033779263468138L);
		entityBuilder.property("affiliations_count", 5).id(5, 4956980317503695277L).flags(4);
		entityBuilder.property("owner", 6).id(6, 4884428785472000791L).flags(4);
		entityBuilder.property("em_ignore_notification", 1).id(7, 6998628397330748646L).flags(4);
		entityBuilder.property("is_mute", 5).id(8, 8907949932014814439L).flags(4);
		entityBuilder.property("privacy", 5).id(9, 9217656684348536688L).flags(4);
		entityBuilder.property("member_data", 9).id(10, 1446406814910459811L);
		entityBuilder.entityDone();
	}

    private static void buildEntityChatUserBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ChatUserBean");
        entityBuilder.id(3, 6425352414338565324L).lastPropertyId(4, 2980655480769668090L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7485132355611662665L).flags(129);
        entityBuilder.property("name", 9).id(2, 2577872518544279178L);
        entityBuilder.property("avatar", 9).id(3, 9153696398286099275L);
        entityBuilder.property("bio", 9).id(4, 2980655480769668090L);
        entityBuilder.entityDone();
    }

    private static void buildEntityFriendInfoBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FriendInfoBean");
        entityBuilder.id(4, 5474522360320985067L).lastPropertyId(2, 9140522574495741290L);
        entityBuilder.flags(1);
        entityBuilder.property("user_id", 6).id(1, 1945342424201157312L).flags(129);
        // This form of property() also names a target entity, ChatUserBean, and the name user. The
        // property is indexed with index id 2, the value recorded by lastIndexId.
        entityBuilder.property("userId", "ChatUserBean", "user", 11).id(2, 9140522574495741290L).flags(1548).indexId(2, 2201910728673453918L);
        entityBuilder.entityDone();
    }

    private static void buildEntityOceanAdvertListBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OceanAdvertListBean");
        entityBuilder.id(5, 8994172746484702890L).lastPropertyId(6, 5774640132718651555L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 965064998917835514L).flags(129);
        entityBuilder.property("space_id", 6).id(2, 318722568593347524L).flags(4);
        entityBuilder.property("space_name", 9).id(3, 7485589229624688343L);
        entityBuilder.property("title", 9).id(4, 6195622913527644147L);
        entityBuilder.property("type", 9).id(5, 646669101596747392L);
        entityBuilder.property("data", 9).id(6, 5774640132718651555L);
        entityBuilder.entityDone();
    }

    private static void buildEntityUPAdvertListBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UPAdvertListBean");
        entityBuilder.id(6, 1601454824556130970L).lastPropertyId(6, 1649146944897829817L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2987997948121094439L).flags(129);
        entityBuilder.property("space_id", 6).id(2, 1534097754272728349L).flags(4);
        entityBuilder.property("space_name", 9).id(3, 9215161321305510113L);
        entityBuilder.property("title", 9).id(4, 9012103907690082700L);
        entityBuilder.property("type", 9).id(5, 8693042139846779721L);
        entityBuilder.property("data", 9).id(6, 1649146944897829817L);
        entityBuilder.entityDone();
    }
}
