/*
 * Keeps a fixed array of Slot objects plus a current-position index, and expands the slots' byte
 * rows into a taller, wider two-dimensional byte array. The index starts at -1, so getCurrentSlot
 * throws until a caller sets it within 0 to length-1.
 */
package app.grid;

import cells.Slot;

public final class ScaledGrid {

    public final Slot[] slots;
    public int index;
    public final int rowStride;
    public final int slotCount;

    public ScaledGrid(int length, int mod) {
        slots = new Slot[length];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new Slot<>((mod + 4) * 17 + 1, 2);
        }
        rowStride = mod * 17;
        slotCount = length;
        index = -1;
    }

    public final Slot getCurrentSlot() {
        return slots[index];
    }

    public final byte[][] expandRows(int recurse, int width) {
        int rows = slotCount * width;
        int cols = rowStride * recurse;
        byte[][] output = new byte[rows][cols];

        // Output rows are filled bottom-up: the first source slots end up in the last rows
        for (int i = slotCount * width; i > 0; i--) {
            int outRow = i - 1;
            // Each slot's value must be a byte[] and feeds width consecutive rows in reverse:
            // slotCount 2 and width 2 give rows 3 and 2 from slot 0, and rows 1 and 0 from slot 1.
            byte[] srcLine = (byte[]) slots[(slotCount * width - i) / width].value;
            int srcLen = srcLine.length;
            byte[] newLine = new byte[srcLen * recurse];
            for (int c = 0; c < srcLen * recurse; c++) {
                // Each source byte repeats recurse times, so the row length is srcLen*recurse:
                // with recurse 3, columns 0 to 2 all copy byte 0.
                newLine[c] = srcLine[c / recurse];
            }
            output[outRow] = newLine;
        }
        return output;

    }
}
