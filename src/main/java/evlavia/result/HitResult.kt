package evlavia.result

/**
 * 打 Boss 的结果，经 EvlaViaFlows.hitResultFlow 送到遮罩层
 */
interface HitResult
