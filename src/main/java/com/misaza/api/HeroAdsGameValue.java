/*
 * Plain holder of the game's SDK settings, filled through a fluent Builder whose setters each set
 * one field and return the builder; unset fields keep Java defaults, false or null.
 */
package com.misaza.api;

import android.app.Activity;

/**
 * The game's values for the SDK, made with its Builder.
 */
public class HeroAdsGameValue {
    public Class<? extends Activity> customActivity;
    public boolean debug;
    public String partner;
    public boolean privacySupport;
    public String vivoAppid;
    public String mediumId;
    public String mediumChannelId;

    public static class Builder {
        private final HeroAdsGameValue value = new HeroAdsGameValue();

        public Builder customActivity(Class<? extends Activity> activity) {
            value.customActivity = activity;
            return this;
        }

        public Builder debug(boolean debug) {
            value.debug = debug;
            return this;
        }

        public Builder partner(String partner) {
            value.partner = partner;
            return this;
        }

        public Builder privacySupport(boolean privacySupport) {
            value.privacySupport = privacySupport;
            return this;
        }

        public Builder vivoAppid(String vivoAppid) {
            value.vivoAppid = vivoAppid;
            return this;
        }

        public Builder mediumId(String mediumId) {
            value.mediumId = mediumId;
            return this;
        }

        public Builder mediumChannelId(String mediumChannelId) {
            value.mediumChannelId = mediumChannelId;
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy: a second build gives the same object,
         * and setters called afterwards change values already handed out.
         */
        public HeroAdsGameValue build() {
            return value;
        }
    }
}
