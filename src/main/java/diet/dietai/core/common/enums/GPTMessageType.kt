package diet.dietai.core.common.enums

/**
 * Who a dietitian chat message is from: the user, the assistant, or the app itself (a greeting,
 * never sent to the assistant).
 */
enum class GPTMessageType {
    USER,
    GPT,
    APP_MESSAGE;
}
