// Stand-in for Minecraft 1.21.1 ToolMaterials (intermediary class_1834): netherite's attack damage bonus is 4.
package net.minecraft;

public enum class_1834 implements class_1832 {
    field_22033(4.0F);

    private final float attackDamage;

    class_1834(float attackDamage) {
        this.attackDamage = attackDamage;
    }

    @Override
    public float method_8028() {
        return attackDamage;
    }
}
