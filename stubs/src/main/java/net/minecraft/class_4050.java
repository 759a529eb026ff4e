// Stand-in for Minecraft's EntityPose: standing, swimming.
package net.minecraft;

public enum class_4050 { field_18076, field_18079 }
