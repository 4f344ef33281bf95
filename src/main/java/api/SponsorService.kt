package api

interface SponsorService
