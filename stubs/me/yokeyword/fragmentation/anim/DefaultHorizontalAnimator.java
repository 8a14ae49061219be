// Stand-in for Fragmentation's DefaultHorizontalAnimator; the slide animations are not reproduced (all ids 0).
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator() {
        super(0, 0, 0, 0);
    }
}
