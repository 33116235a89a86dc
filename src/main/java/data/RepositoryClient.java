package data;

import app.actions.Repository;

/** Client over one repository, built anew by the provider on every request. */
public final class RepositoryClient {
    /**
     * Final, so one client never switches to another repository.
     */
    public final Repository repository;

    public RepositoryClient(Repository repository) {
        this.repository = repository;
    }
}
