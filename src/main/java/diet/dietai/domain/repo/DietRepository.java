package diet.dietai.domain.repo;

/**
 * Declares no members of its own: it is the billing service (BillingService) the screens and
 * callables are handed, under the name they are injected with.
 */
public interface DietRepository extends BillingService {}
