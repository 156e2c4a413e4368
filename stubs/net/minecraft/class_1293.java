package net.minecraft;

/** Stand-in for an effect on an entity: its type, amplifier and the ticks it has left. */
public class class_1293 {
    private final class_6880<class_1291> type;
    private final int amplifier;
    public int duration;

    public class_1293(class_6880<class_1291> type, int amplifier, int duration) {
        this.type = type;
        this.amplifier = amplifier;
        this.duration = duration;
    }

    public class_6880<class_1291> method_5579() {
        return type;
    }

    public int method_5578() {
        return amplifier;
    }
}
