package network.retry

/** The offline food database: import, text and embedding search, recent foods. */
interface FoodDataSearchRepository
