// Stand-in for Fragmentation (me.yokeyword.fragmentation): horizontal slide animations.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
}
