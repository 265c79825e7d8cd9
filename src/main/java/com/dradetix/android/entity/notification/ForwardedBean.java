/*
 * Lets Gson read forward records into the same accessors that DigedBean exposes for likes. The
 * forward_type, forward_id and forwardable JSON keys land in fields named likeable_*, so code
 * working with a DigedBean reads a forward through getLikeable_type, getLikeable_id and
 * getLikeable.
 */
package com.dradetix.android.entity.notification;

import com.google.gson.annotations.SerializedName;

public class ForwardedBean extends DigedBean{
    @SerializedName("forward_type")
    protected String likeable_type;
    @SerializedName("forward_id")
    protected Long likeable_id;
    /**
     * Being typed Object, this is filled with Gson's generic map, list or primitive form of the
     * forwardable JSON value.
     */
    @SerializedName("forwardable")
    protected Object likeable;

    @Override
    public String getLikeable_type() {
        return likeable_type;
    }

    @Override
    public void setLikeable_type(String likeable_type) {
        this.likeable_type = likeable_type;
    }

    @Override
    public Long getLikeable_id() {
        return likeable_id;
    }

    @Override
    public void setLikeable_id(Long likeable_id) {
        this.likeable_id = likeable_id;
    }

    @Override
    public Object getLikeable() {
        return likeable;
    }

    @Override
    public void setLikeable(Object likeable) {
        this.likeable = likeable;
    }
}
