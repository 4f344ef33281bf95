package repository

class SponsorRepository
