package diet.dietai.data.user.profile

/** The profile repository under the names its pieces were given. */
typealias UserProfileModelRepositoryImp = UserProfileRepositoryImpl
typealias ProfileRepositoryImpl = UserProfileRepositoryImpl
