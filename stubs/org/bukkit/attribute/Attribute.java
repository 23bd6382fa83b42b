// Stand-in for the Bukkit API, not the real one: only what the plug-in and the console host call.
package org.bukkit.attribute;

public enum Attribute {
    GENERIC_MAX_HEALTH;

    /** A player's value of one attribute. */
    public static class Instance {
        private double baseValue;
        public Instance(double baseValue) { this.baseValue = baseValue; }
        public double getBaseValue() { return baseValue; }
        public void setBaseValue(double value) { baseValue = value; }
    }
}
