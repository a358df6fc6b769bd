package diet.dietai.app;

import diet.dietai.app.dfprovider.DFContentProvider;

public abstract class AppComponent implements component.SingletonEntryPoint, component.ReceiverEntryPoint, generated.GeneratedComponent, AppContract, entrypoint.EntryPointProvider, DFContentProvider.EntryPoint {
}
