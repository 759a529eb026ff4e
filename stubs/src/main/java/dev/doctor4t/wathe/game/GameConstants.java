// Stand-in for Wathe's GameConstants.
package dev.doctor4t.wathe.game;

public class GameConstants {
    public static int getInTicks(int minutes, int seconds) { return (minutes * 60 + seconds) * 20; }
}
