/*
 * Reply carrying the award amount, as a string, given for watching a video.
 */
package com.dradetix.android.entity.reward;

import java.io.Serializable;

/**
 * 看视频奖励
 */
public class TaskVideoAwardBean implements Serializable {
    private String award_number;

    public String getAward_number() {
        return award_number;
    }
}
