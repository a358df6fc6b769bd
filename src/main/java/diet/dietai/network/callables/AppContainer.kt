package diet.dietai.network.callables

/**
 * The callables and inputs reach the functions client, the app info, the signed-in user, billing
 * and images through the one [CloudFunctionsClient] (the last one built is `instance`).
 */
typealias AppContainer = CloudFunctionsClient
