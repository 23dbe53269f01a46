package i0;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's NoWhenBranchMatchedException under R8's short name. */
public class a_2 extends NoWhenBranchMatchedException {
}
