package diet.dietai.homepage.main.tabs

/** The side of a chat bubble its tail points from (MessageTail): the reply's left, the user's right. */
enum class TailDirection {
    Left,
    Right,
}
