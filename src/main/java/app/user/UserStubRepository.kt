/*
 * Two store-filtered and two unfiltered queries, each returning either the short NomeUserStub form
 * or the NomeUserStubExtended form.
 */
package app.user

/**
 * Repository responsible for basic user queries.
 */
interface UserStubRepository {
    fun getUsersByStore(storeNumber: String): List<NomeUserStub>

    fun getAllUsers(): List<NomeUserStub>

    fun getUserStubsByStore(storeNumber: String): List<NomeUserStubExtended>

    fun getAllUserStubs() : List<NomeUserStubExtended>

}
