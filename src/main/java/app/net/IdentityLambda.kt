package app.net

/**
 * 恒等映射函数。
 */
val IdentityLambda: (Any?) -> Any? = { it }
