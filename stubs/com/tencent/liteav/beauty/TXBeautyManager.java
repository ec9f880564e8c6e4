// Stand-in for Tencent TRTC's TXBeautyManager (LiteAVSDK renderer): records the levels applied.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    public float beautyLevel, whitenessLevel, ruddyLevel, filterStrength;

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    public void setWhitenessLevel(float level) {
        whitenessLevel = level;
    }

    public void setRuddyLevel(float level) {
        ruddyLevel = level;
    }

    public void setFilterStrength(float strength) {
        filterStrength = strength;
    }
}
