// Stand-in for Minecraft 1.21.1 ClientWorld (intermediary class_638): particles go to the client's particle manager.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638() {
        super(true);
    }

    /** The client adds entities the server tells it of; spawning from the client's own code does nothing, as in the game. */
    public void method_53875(class_1297 entity) {
        super.method_8649(entity);
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        return false;
    }

    public record AddedParticle(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
    }

    /** What the client's code asked to show, kept so a run can read it (particles without a factory show nothing). */
    public final java.util.List<AddedParticle> addedParticles = new java.util.ArrayList<>();

    public Iterable<class_1297> method_18112() {
        return entities;
    }

    @Override
    public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        addedParticles.add(new AddedParticle(parameters, x, y, z, velocityX, velocityY, velocityZ));
        class_310.method_1551().field_1713.method_3056(parameters, x, y, z, velocityX, velocityY, velocityZ);
    }
}
