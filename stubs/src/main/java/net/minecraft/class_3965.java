// Stand-in for Minecraft 1.21.1 BlockHitResult (intermediary class_3965).
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2338 blockPos;

    /**
     * Unlike the game's BlockHitResult, this keeps no hit side and no inside-block flag.
     */
    public class_3965(class_243 pos, class_2338 blockPos) {
        super(pos);
        this.blockPos = blockPos;
    }

    public class_2338 method_17777() { return blockPos; }
}
