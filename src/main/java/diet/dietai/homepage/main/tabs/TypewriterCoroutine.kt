package diet.dietai.homepage.main.tabs

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// 逐字显示协程函数 (全局可访问)
// 接收 addToAnimated 回调
suspend fun TypewriterCoroutine(
    text: String,
    addToAnimated: (String) -> Unit, // <-- 接收添加到 animatedMessages 的回调
    messageId: String, // <-- 接收消息 ID
    displayedText: MutableState<String>, // 接收显示文本的状态
    speed: Long // 接收逐字延迟
) {
    // Reset first, so a restart never appends to earlier text.
    displayedText.value = "" // 在协程开始时立即重置文本
    // Ten characters at speed 50 take about 500 ms.
    for (char in text) {
        // 协程被取消时，delay 会抛出 CancellationException，逐字显示随之停止
        displayedText.value += char
        // 等待指定的逐字延迟
        delay(speed)
    }
    // 文本完全显示后，将消息ID添加到列表中，表示打字机动画已完成
    addToAnimated(messageId)
}
