/*
 * Mutable holder for a reward-video tip binding, initially null.
 */
package app.startup;

import com.ralterix.android.word.databinding.DialogRewardVideoTipBinding;

public final class RewardTipHolder {
    public DialogRewardVideoTipBinding binding;
}
