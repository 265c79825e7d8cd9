/*
 * A serializable gift pack receive type with no members of its own.
 */
package com.dradetix.android.entity.im;

import java.io.Serializable;

public class GiftPackRecvBean implements Serializable {
}
