package net.norlanix.winweapons;

import java.util.Deque;

import net.minecraft.class_1297;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4608;

/**
 * Geometry for the world render callbacks in WinWeaponsClient: the rift cube and the card and
 * bullet trails. Every vertex goes through the top entry of the given matrix stack.
 */
public class WinWeaponsRenderUtil {
    // Packed full block and sky light, so neither the cube nor the trails change with their
    // surroundings.
    private static final int FULL_BRIGHT = 0xF000F0;
    // Cube corner c sits one edge further along x when bit 0 of c is set, along y for bit 1 and
    // along z for bit 2. Each face lists its corners counter-clockwise as seen from outside.
    private static final int[][] FACES = {{0, 1, 5, 4}, {2, 6, 7, 3}, {0, 2, 3, 1}, {4, 5, 7, 6}, {0, 4, 6, 2}, {1, 3, 7, 5}};
    // The outward normal of each face above: down, up, north, south, west, east.
    private static final int[][] NORMALS = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};

    /**
     * Draws the six faces of the axis-aligned cube that starts at corner and reaches edge further
     * on every axis. Each face shows the texture square from uvOrigin to uvOrigin + uvSize, white,
     * with the given alpha.
     */
    public static void renderTexturedCube(class_4587 matrices, class_4588 consumer, class_243 corner, float edge, class_241 uvOrigin, float uvSize, float alpha) {
        class_4587.class_4665 entry = matrices.method_23760();
        for (int face = 0; face < 6; face++) {
            int[] normal = NORMALS[face];
            for (int k = 0; k < 4; k++) {
                int c = FACES[face][k];
                // The four corners of a face take the uv square's corners in the order
                // (0, 0), (1, 0), (1, 1), (0, 1).
                float u = uvOrigin.field_1343 + (k == 1 || k == 2 ? uvSize : 0);
                float v = uvOrigin.field_1342 + (k >= 2 ? uvSize : 0);
                consumer.method_56824(entry, (float) corner.field_1352 + (c & 1) * edge, (float) corner.field_1351 + (c >> 1 & 1) * edge, (float) corner.field_1350 + (c >> 2 & 1) * edge)
                        .method_22915(1.0f, 1.0f, 1.0f, alpha)
                        .method_22913(u, v)
                        .method_22922(class_4608.field_21444)
                        .method_60803(FULL_BRIGHT)
                        .method_60831(entry, normal[0], normal[1], normal[2]);
            }
        }
    }

    /**
     * Puts the entity's position for this frame at the front of its trail and drops the oldest
     * points beyond maxPoints, then draws one quad between each pair of neighbouring points,
     * turned to face the camera. Point i (0 at the entity) is width - taper * i wide, never less
     * than 0, and its alpha runs from startAlpha at the entity to endAlpha at the oldest point.
     * Positions are drawn relative to the camera.
     */
    public static void renderEntityTrail(class_4587 matrices, class_4588 consumer, class_4184 camera, class_1297 entity, float tickDelta, Deque<class_243> trail, float r, float g, float b, int maxPoints, float width, float taper, int startAlpha, int endAlpha) {
        trail.addFirst(entity.method_30950(tickDelta));
        while (trail.size() > maxPoints) {
            trail.removeLast();
        }
        class_4587.class_4665 entry = matrices.method_23760();
        class_243 cameraPos = camera.method_19326();
        int last = trail.size() - 1;
        int i = 0;
        class_243 previous = null;
        for (class_243 point : trail) {
            if (previous != null) {
                float halfWidthFrom = Math.max(0, width - taper * (i - 1)) / 2;
                // The width only shrinks, so from here on the trail has nothing left to draw.
                if (halfWidthFrom == 0) {
                    break;
                }
                float halfWidthTo = Math.max(0, width - taper * i) / 2;
                // The side direction is across both the segment and the line of sight. A segment
                // of zero length, or one pointing at the camera, has none and is skipped.
                class_243 toCamera = cameraPos.method_1020(previous);
                class_243 side = point.method_1020(previous).method_1036(toCamera);
                if (side.method_1033() > 1.0E-6) {
                    side = side.method_1029();
                    class_243 normal = toCamera.method_1029();
                    float alphaFrom = startAlpha + (endAlpha - startAlpha) * (float) (i - 1) / last;
                    float alphaTo = startAlpha + (endAlpha - startAlpha) * (float) i / last;
                    float uFrom = (float) (i - 1) / last;
                    float uTo = (float) i / last;
                    trailVertex(entry, consumer, previous.method_1019(side.method_1021(halfWidthFrom)), cameraPos, normal, r, g, b, alphaFrom, uFrom, 0);
                    trailVertex(entry, consumer, previous.method_1019(side.method_1021(-halfWidthFrom)), cameraPos, normal, r, g, b, alphaFrom, uFrom, 1);
                    trailVertex(entry, consumer, point.method_1019(side.method_1021(-halfWidthTo)), cameraPos, normal, r, g, b, alphaTo, uTo, 1);
                    trailVertex(entry, consumer, point.method_1019(side.method_1021(halfWidthTo)), cameraPos, normal, r, g, b, alphaTo, uTo, 0);
                }
            }
            previous = point;
            i++;
        }
    }

    // Alpha is on the 0 to 255 scale of the trail's start and end values.
    private static void trailVertex(class_4587.class_4665 entry, class_4588 consumer, class_243 pos, class_243 cameraPos, class_243 normal, float r, float g, float b, float alpha, float u, float v) {
        consumer.method_56824(entry, (float) (pos.field_1352 - cameraPos.field_1352), (float) (pos.field_1351 - cameraPos.field_1351), (float) (pos.field_1350 - cameraPos.field_1350))
                .method_22915(r, g, b, alpha / 255f)
                .method_22913(u, v)
                .method_22922(class_4608.field_21444)
                .method_60803(FULL_BRIGHT)
                .method_60831(entry, (float) normal.field_1352, (float) normal.field_1351, (float) normal.field_1350);
    }
}
