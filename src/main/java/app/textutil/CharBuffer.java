package app.textutil;

public class CharBuffer {
    private char[] buffer;
    private int position;

    public CharBuffer(int capacity) {
        buffer = new char[capacity];
    }
    public void append(char ch) {
        // Capacity 5 holds at most 5 chars, and further appends are
        // dropped without error.
        if (position < buffer.length) {
            buffer[position] = ch;
            position++;
        }
    }
    public void clear() {
        // Only the position resets; old chars stay in the array but toString no longer includes
        // them.
        position = 0;
    }
    public int getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return new String(buffer, 0, position);
    }
}
