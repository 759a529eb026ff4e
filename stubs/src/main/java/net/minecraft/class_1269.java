// Stand-in for Minecraft's ActionResult: consume, pass, fail.
package net.minecraft;

public enum class_1269 { field_21466, field_5811, field_5814 }
