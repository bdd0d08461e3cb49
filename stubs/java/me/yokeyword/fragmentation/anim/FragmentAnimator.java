// Stand-in for Fragmentation (me.yokeyword.fragmentation): the enter/exit animations of fragment transactions.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
