// Stand-in for Wathe's Role.
package dev.doctor4t.wathe.api;

import net.minecraft.class_2960;

public record Role(class_2960 identifier, int color, boolean isInnocent, boolean canUseKiller, MoodType moodType, int maxSprintTime, boolean canSeeTime) {
    public enum MoodType { NONE, REAL, FAKE }
}
