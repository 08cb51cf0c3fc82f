// Stand-in for Minecraft 1.21.1 ClientPlayerEntity (intermediary class_746): input slowed while using an item, then the
// living movement; tickNewAi copies the input into the movement fields.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_742 {
    public class_744 field_3913 = new class_744();

    public class_746(class_638 world, GameProfile profile) {
        super(world, profile);
    }

    @Override
    public void method_6007() {
        if (this.method_6115() && !this.method_5765()) {
            this.field_3913.field_3907 *= 0.2F;
            this.field_3913.field_3905 *= 0.2F;
        }
        this.method_6023();
        super.method_6007();
    }

    protected void method_6023() {
        this.field_6212 = this.field_3913.field_3907;
        this.field_6250 = this.field_3913.field_3905;
        this.field_6282 = this.field_3913.field_3904;
    }
}
