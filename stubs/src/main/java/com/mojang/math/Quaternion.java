// Stand-in for Mojang's Quaternion: a rotation, which the stand-in renderer does not apply.
package com.mojang.math;

public class Quaternion {
}
