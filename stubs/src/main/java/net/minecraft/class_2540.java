// Stand-in for Minecraft's PacketByteBuf: ints written and read back in order.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_2540 {
    final ByteBuffer bytes = ByteBuffer.allocate(1024);
    int read;

    public class_2540 method_53002(int value) { bytes.putInt(value); return this; }
    public int readInt() { read += 4; return bytes.getInt(read - 4); }
}
