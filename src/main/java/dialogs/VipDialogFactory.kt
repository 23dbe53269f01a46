package dialogs

/**
 * What the start flow's VIP step takes its prompt from: the VIP view model (MainActivity's
 * vipViewModel, ViewModelSupplier kind 3) is one.
 */
interface VipDialogFactory
