/*
 * Declares the application-level component type, combining Hilt's singleton component with the
 * app's entry-point interfaces; it adds no members.
 */
package diet.dietai.app;

import diet.dietai.app.dfprovider.DFContentProvider;

public abstract class AppComponent implements dagger.hilt.components.SingletonComponent, component.ReceiverEntryPoint, dagger.hilt.internal.GeneratedComponent, AppContract, entrypoint.EntryPointProvider, DFContentProvider.ContentProviderEntryPoint {
}
