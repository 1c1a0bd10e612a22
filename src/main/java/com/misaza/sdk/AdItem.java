/*
 * Data holder for one configured slot: its count, the Position it belongs to and its Slot details,
 * all public and mutable.
 */
package com.misaza.sdk;

/**
 * One slot of a position, as the config gives it.
 */
public class AdItem {
    /**
     * The slot's count in the config.
     */
    public int count;
    /**
     * ConfigParser passes one Position object to every slot of that position, so items of the same
     * position share it.
     */
    public Position position;
    public Slot slot;

    public AdItem(int count, Position position, Slot slot) {
        this.count = count;
        this.position = position;
        this.slot = slot;
    }

    public static class Position {
        public String posName;
        /**
         * The position shown after this one closes; empty for none.
         */
        public String adPosName;

        public Position(String posName, String adPosName) {
            this.posName = posName;
            this.adPosName = adPosName;
        }
    }

    public static class Slot {
        public String adType;
        public String channel;
        /**
         * Taken from delay_seconds; ConfigParser leaves it 0 when the key is absent.
         */
        public int delaySeconds;

        public Slot(String adType, String channel, int delaySeconds) {
            this.adType = adType;
            this.channel = channel;
            this.delaySeconds = delaySeconds;
        }
    }
}
